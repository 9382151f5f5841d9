/*
 * Event loop exposing the thread given at construction through the overridden thread property.
 */
package kotlinx.coroutines.job

import kotlinx.coroutines.EventLoopImplBase

class ThreadBoundJob(override val thread: Thread) : EventLoopImplBase()
