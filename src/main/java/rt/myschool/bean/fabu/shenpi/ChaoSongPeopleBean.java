package rt.myschool.bean.fabu.shenpi;

/**
 * 功能：抄送人数
 */

public class ChaoSongPeopleBean {
}
