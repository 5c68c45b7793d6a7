/* Backend stand-in: (to come). */
package standin.backend;

final class PayApi {
    static void routes() {
    }
}
