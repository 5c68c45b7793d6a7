/* Backend stand-in: (to come). */
package standin.backend;

final class ServiceApi {
    static void routes() {
    }
}
