/*
 * Stateless singleton job state whose only behaviour is printing itself as Active.
 */
package kotlinx.coroutines.job

object Active : JobState {
    override fun toString(): String {
        return "Active"
    }
}
