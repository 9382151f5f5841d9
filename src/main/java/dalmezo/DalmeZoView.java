package dalmezo;

/**
 * The supplier-switch (welcome monitor) screen and its host, as DalmeZoPresenter holds them. The
 * presenter and the click listeners reach the screen through its own class, so the view has no
 * members of its own. The steps of the missing-switch-data wizard talk to their host through
 * {@link DnbView}.
 */
public interface DalmeZoView {
}
