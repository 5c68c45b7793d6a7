/* Backend stand-in: (to come). */
package standin.backend;

final class ShopApi {
    static void routes() {
    }
}
