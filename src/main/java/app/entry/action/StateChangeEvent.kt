/*
 * Wraps a nullable state change and its completion callback as an entry view action.
 */
package app.entry.action

import com.zhuinden.simplestack.StateChanger
import com.zhuinden.simplestack.StateChange

data class StateChangeEvent(val stateChange: StateChange?, val completionCallback: StateChanger.Callback?) : EntryViewAction()
