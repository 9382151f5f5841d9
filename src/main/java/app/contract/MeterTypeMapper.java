/*
 * Maps the repository meter type to the remote one: SINGLE_COUNTER becomes SINGLE and
 * DOUBLE_COUNTER becomes DOUBLE.
 */
package app.contract;

import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendMeterType;
import de.zalnolor.repository.dto.friends_profile.MeterType;

public class MeterTypeMapper {

	public static RemoteFriendMeterType toRemoteMeterType(MeterType meterType) {
		switch (meterType) {
			case SINGLE_COUNTER:
				return RemoteFriendMeterType.SINGLE;
			case DOUBLE_COUNTER:
				return RemoteFriendMeterType.DOUBLE;
		}
		// Any other constant ends here; a null argument fails earlier, at the switch.
		throw new IllegalArgumentException("Unexpected RemoteMeterReadingType");
	}

}
