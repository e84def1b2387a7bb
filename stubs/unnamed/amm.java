package unnamed;

/**
 * Stand-in for the interstitial ad listener of the other ad network, under its built name.
 * a() fires when a shown ad is closed, b() when it opens, c() when a load completes.
 */
public interface amm {
    void a();

    void b();

    void c();
}
