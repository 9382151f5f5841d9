package dalmezo;

/** Searches the previous providers while the user types in the previous-provider step. */
public interface PreviousProviderPresenter {
    void onQueryTextChanged(CharSequence query);
}
