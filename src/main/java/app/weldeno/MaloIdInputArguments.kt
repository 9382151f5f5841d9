package app.weldeno

/** The MaLo-ID input screen's arguments, under the name the screen and its host use. */
typealias MaloIdInputArguments = MaloIdInputFragmentArguments
