/*
 * Supplies the base interceptor's path overrides, mapping the literal segment "{workspace-id}" to
 * the extra value of the InteractionManager service config.
 */
package com.quatato.connectivity.transport.retrofitv2;

import androidx.collection.ArrayMap;

import app.dorbelia.InteractionManager;

@SuppressWarnings("unused")
class DesignTimeRequestInterceptor extends AbstractDesignTimeRequestInterceptor
{
    public DesignTimeRequestInterceptor()
    {
    }

    @Override
    public ArrayMap<String, String> provideQueryURLPathParameters()
    {
        ArrayMap<String, String> rvPathSegmentParameters = new ArrayMap<>();

        InteractionManager.ServiceConfig config = InteractionManager.getInstance().config;
        // Without a config the placeholder is still replaced, with an empty string.
        String workspaceId = config == null ? "" : config.extra;

        rvPathSegmentParameters.put("{workspace-id}", workspaceId);

        return rvPathSegmentParameters;
    }
}
