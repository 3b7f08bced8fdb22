package rt.myschool.testsupport;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import rt.myschool.server.SchoolServer;
import rt.myschool.service.ServiceFactory;

/**
 * Starts the replacement school server on a free port and points the app at it (the system
 * property of ServiceFactory) for one test; stops it and clears the property after. A guarded
 * tap of the test before (NoDoubleClickUtils, a static) must not swallow this test's first one.
 * Before the stop, the answers still on their way reach their screens: posted later, they would
 * run on the next test's main looper (a login-out answer would log that test out). The screens of
 * a test are never destroyed, so they stay on the app's static EventBus: each test gets a new bus,
 * as a new process would, so that they do not answer the next test's events.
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
        try {
            AppFlow.settle();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.clearProperty(ServiceFactory.SERVER_PROPERTY);
        server.stop();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public SchoolServer server() {
        return server;
    }
}
