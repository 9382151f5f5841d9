package app.repository2;

import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.List;

/**
 * Gives the supplier switch (welcome monitor) states of the user.
 */
public interface ReadingSubmitter {
    List<DalmeZoState> getDalmeZoStates();

    default List<DalmeZoState> getMonitorStates() {
        return getDalmeZoStates();
    }
}
