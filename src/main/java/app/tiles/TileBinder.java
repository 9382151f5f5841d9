package app.tiles;

import listener.AnimationFinishedListener;

/**
 * Fills a tile's views once its data is there; the cost tile's binder runs it when the gauge
 * animation ends.
 */
public interface TileBinder extends AnimationFinishedListener {

    void bindTile();

    @Override
    default void onEnd() {
        bindTile();
    }
}
