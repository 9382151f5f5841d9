/*
 * Persists one MekSession in shared preferences as a JSON string under the MEK_SESSION key. The
 * private session property's delegate is given readSession and writeSession, so mekSession and
 * save both go through it. MekSessionEntity is the JSON shape, and the two methods convert between
 * it and MekSession field by field.
 */
package de.zalnolor.repository.auth.mek

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.data.local.StringPreference

import auth.MekSession

import delegate.PropertyDelegate

class MekSessionStore(private val preferences: SharedPreference) {

    private var session: MekSession? by PropertyDelegate(::readSession, ::writeSession)

    private val gson: Gson = GsonBuilder().create()

    /** The stored session, or null. */
    val mekSession: MekSession?
        get() = session

    fun save(value: MekSession?) {
        session = value
    }

    private fun readSession(): MekSession? {

        val content = preferences.getPreference(StringPreference.MEK_SESSION) ?: return null

        val json = gson.fromJson(content, MekSessionEntity::class.java)
        // This rebuilds the domain session from the three entity fields, in the same order
        // writeSession copies them out.
        return MekSession(json.username, json.accessToken, json.accountActivated)
    }

    private fun writeSession(value: MekSession?) {

        // A null session deletes the key instead of storing JSON null, so the next readSession
        // returns null.
        if (value == null) {
            preferences.removePreference(StringPreference.MEK_SESSION)
            return
        }

        val json = MekSessionEntity(value.username, value.accessToken, value.accountActivated)

        val content = gson.toJson(json)

        preferences.savePreference(StringPreference.MEK_SESSION, content)
    }
}
