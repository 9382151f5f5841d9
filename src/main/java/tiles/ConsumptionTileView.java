package tiles;

/**
 * The monthly consumption tile: a tile that also formats the period it shows.
 */
public interface ConsumptionTileView extends ForecastTileView {

    String formatPeriod(String startingDate, String endDate);
}
