/*
 * Holds an attachment's name, size in megabytes and validity flag.
 */
package app.lorroren

data class AttachmentValidity(val name: String?, val sizeInMegabyte: Double, val isValid:Boolean)
