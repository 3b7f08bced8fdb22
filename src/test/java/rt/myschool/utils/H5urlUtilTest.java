package rt.myschool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import rt.myschool.service.ServiceFactory;

/** Web pages come from the configured school server, and the share code reads their ids back. */
public class H5urlUtilTest {

    @After
    public void clearServer() {
        System.clearProperty(ServiceFactory.SERVER_PROPERTY);
    }

    @Test
    public void newsPageIsOnTheConfiguredServerAndItsIdReadsBack() {
        System.setProperty(ServiceFactory.SERVER_PROPERTY, "http://127.0.0.1:8123/");

        String url = H5urlUtil.getNewsUrl("57", "1001");

        assertEquals("http://127.0.0.1:8123/h5/news.html?id=57&userId=1001", url);
        assertEquals("57", StringUtil.getInsideString(url, "id=", "&userId="));
    }
}
