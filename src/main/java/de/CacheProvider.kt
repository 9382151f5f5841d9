package de

import app.dsc.help.DscHelpInteractor
import app.dsc.help.DscLinkoutUriBuilder

/**
 * What the help router needs to link out to the customer self-service site: where the site is
 * (urlProvider.resolveDscUrl()) and how its address becomes the uri to open (uriFactory.buildUri).
 */
class CacheProvider(
        val urlProvider: DscHelpInteractor,
        val uriFactory: DscLinkoutUriBuilder
)
