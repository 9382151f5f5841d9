package app.tiles;

/**
 * Fills a tile's views once its data is there; the cost tile's binder runs it when the gauge
 * animation ends.
 */
public interface TileBinder {
    void bindTile();
}
