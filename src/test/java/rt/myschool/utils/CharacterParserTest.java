package rt.myschool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Contact lists sort and search names by their pinyin. */
public class CharacterParserTest {

    @Test
    public void chineseBecomesLowerCasePinyinOtherCharactersStay() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("zhangsan", parser.getSelling("张三"));
        assertEquals("lv2ban", parser.getSelling("吕2班"));
        assertEquals("Tom", parser.getSelling("Tom"));
        // the section letter of the contact list
        assertEquals("Z", parser.getSelling("张三").substring(0, 1).toUpperCase());
    }
}
