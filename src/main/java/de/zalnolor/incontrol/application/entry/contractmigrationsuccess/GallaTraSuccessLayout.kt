package de.zalnolor.incontrol.application.entry.contractmigrationsuccess

enum class GallaTraSuccessLayout {

    CUSTOMER_MIGRATED,
    FRIEND_MIGRATED,
    CUSTOMER_AND_FRIEND_MIGRATED,
    GENERIC_DEFAULT,
    GENERIC_FRIENDS;

    /**
     * The empty companion object lets other files declare extension members on
     * GallaTraSuccessLayout.Companion.
     */
    companion object

}
