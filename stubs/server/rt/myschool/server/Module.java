// Part of the replacement school server (a test source, no part of the app): one area of the server, which
// registers its routes.
package rt.myschool.server;

/**
 * One area of the replacement school server (login, user centre, notices, ...). register adds the
 * area's routes and may load its own seed file and tables; SchoolServer.modules() lists every area.
 */
public interface Module {

    void register(SchoolServer server);
}
