/* Backend stand-in: (to come). */
package standin.backend;

final class IntercomApi {
    static void routes() {
    }
}
