package rt.myschool.testsupport;

import org.junit.rules.ExternalResource;

import rt.myschool.server.SchoolServer;
import rt.myschool.service.ServiceFactory;

/**
 * Starts the replacement school server on a free port and points the app at it (the system
 * property of ServiceFactory) for one test; stops it and clears the property after. A guarded
 * tap of the test before (NoDoubleClickUtils, a static) must not swallow this test's first one.
 */
public class ServerRule extends ExternalResource {

    private SchoolServer server;

    @Override
    protected void before() throws Throwable {
        server = SchoolServer.start(0);
        System.setProperty(ServiceFactory.SERVER_PROPERTY, server.url());
        AppFlow.forgetLastTap();
    }

    @Override
    protected void after() {
        System.clearProperty(ServiceFactory.SERVER_PROPERTY);
        server.stop();
    }

    public SchoolServer server() {
        return server;
    }
}
