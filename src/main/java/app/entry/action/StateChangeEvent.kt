package app.entry.action

import com.zhuinden.simplestack.StateChanger
import p.NetworkRequest

/**
 * Both the state change and its completion callback may be null.
 */
data class StateChangeEvent(val stateChange: NetworkRequest?, val completionCallback: StateChanger.Callback?) : EntryViewAction()
