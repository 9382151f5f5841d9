package com.bravara.capa.mek.domain

/**
 * The sign-in service rejected the stored grant (`invalid_grant`): the mEK account no longer
 * exists or its refresh token was revoked.
 */
class InvalidGrantException : Exception("invalid_grant")
