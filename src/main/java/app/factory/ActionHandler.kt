/*
 * Declares one callback that receives entry flow actions to handle.
 */
package app.factory

import app.entry.action.EntryFlowAction

interface ActionHandler {
    fun handle(action: EntryFlowAction)
}
