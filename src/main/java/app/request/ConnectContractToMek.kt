/*
 * Carries username, number, verification code and a typed secret used together for one connect
 * request.
 */
package app.request

data class ConnectContractToMek(
        val username: String,
        val gpNumber: String,
        val verificationCode: String,
        val secretType: Int,
        val secretValue: String
)
