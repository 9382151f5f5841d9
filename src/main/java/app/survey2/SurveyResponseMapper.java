/*
 * Maps a retrofit Response to its body through NetPromoterScoreRepository.unwrapBody. Both
 * branches make the same call, so caseIdentifier never changes the result and any int is accepted.
 */
package app.survey2;

import de.zalnolor.incontrol.application.campaigns.net_promoter_score.NetPromoterScoreRepository;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class SurveyResponseMapper implements Function {
	public final int caseIdentifier;
	public final NetPromoterScoreRepository mapper;

	@Override
	public final Object apply(final Object p1) throws Exception {
		switch (this.caseIdentifier) {
			case 0: {
				return this.mapper.unwrapBody((Response) p1);
			}
			default: {
				return this.mapper.unwrapBody((Response) p1);
			}
		}
	}

	public SurveyResponseMapper(final NetPromoterScoreRepository mapper, final int caseIdentifier) {
		super();
		this.caseIdentifier = caseIdentifier;
		this.mapper = mapper;
	}
}
