/*
 * Handles a Quatato server response in stages. An error or a logged-out user ends it, and campaign
 * information decides whether to continue. The response is then handed to the SDK session's store
 * and listener, and the first optimization with an asset is parsed into a next best action. That
 * action goes to the NextBestActionListener together with a QuatatoUserResponseData built from the
 * client, interaction path, asset and action type. The campaign lookup blocks the calling thread,
 * and malformed JSON in the asset content ends without a callback.
 */
package app.cysario;

import com.google.gson.JsonSyntaxException;
import com.quatato.android.infrastructure.server.entitys.Optimizations;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.utils.QuatatoLogger;

import com.quatato.QuatatoClient;
import com.quatato.utils.InputValidator;

import de.zalnolor.incontrol.tracking.model.quatato.optimization.NextBestActionType;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationAsset;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationContent;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;

import app.base.ReadingFilter;

import app.callbacks.ResultCallback;

import app.emptyscreen.ActionConsumer;

import app.strings.AppPreconditions;

import logging.Logger;

import java.util.Arrays;

import errors.ErrorInfo;

import app.dorbelia.RuntimeSession;
import app.dorbelia.QuatatoSdkCore;

import auth.AuthRepository;

import app.campaign.CampaignRepository;

public class QuatatoResponseHandler implements ResultCallback {

    public final QuatatoClient quatatoClient;
    public final NextBestActionListener listener;
    public final CampaignRepository campaignProvider;
    /**
     * Used twice: the ActionConsumer receives it when picking the asset, and its Gson and
     * converter later parse that asset's content.
     */
    public final OptimizationParser parser;
    public final AuthRepository settings;

    public QuatatoResponseHandler(QuatatoClient quatatoClient, NextBestActionListener listener, CampaignRepository campaignProvider, OptimizationParser parser, AuthRepository authRepository) {
        this.quatatoClient = quatatoClient;
        this.listener = listener;
        this.campaignProvider = campaignProvider;
        this.parser = parser;
        this.settings = authRepository;
    }

    @Override
    public void onResult(Object response, ErrorInfo error) {
        // The cast assumes the callback delivers a BaseResponse or null; any other type throws
        // ClassCastException here.
        BaseResponse baseResponse = (BaseResponse) response;

        Logger.info("Received quatato response: %s", baseResponse);

        // Any error ends handling; an error whose message equals one of the two listed strings
        // returns without being logged.
        if (error != null) {
            if (!"Optout enabled.".equals(error.message) && !"No internet connection.".equals(error.message)) {
                Logger.error(new RuntimeException("Received quatato error: " + error.toString()));
            }
            return;
        }

        // Logged-out users get no next best action, and the campaign lookup is not attempted for
        // them.
        if (!this.settings.isLoggedIn()) {
            return;
        }

        CampaignInformation campaignInformation = null;
        // blockingGet waits on the calling thread; a failure is only logged and leaves
        // campaignInformation null, which skips everything below.
        try {
            campaignInformation = this.campaignProvider.getCampaignInformation().blockingGet();
        } catch (Exception e) {
            Logger.warn(e, "Failed to get campaign information");
        }
        // Handling continues only when campaign data exists and either the customer has no kwk
        // link and is not in a cross-selling campaign, or a valid campaign service message exists.
        // Example: link present, not cross-selling, no valid message gives (false || false),
        // negated to true, so skip is true.
        boolean skip = campaignInformation == null || !((!campaignInformation.getKwkLink().isPresent() && !campaignInformation.isCustomerPartOfCrossSellingCampaign()) || campaignInformation.hasValidCampaignServiceMessage());

        if (skip) {
            return;
        }

        // Hands the response over to the Quatato SDK.
        RuntimeSession runtimeSession = quatatoClient.interactionManager.getSession();
        // A null response stops here, before getOptimizations would be called on it.
        if (baseResponse == null) {
            QuatatoLogger.c("processResponse method: Response can't be null");
            return;
        } else {
            String interactionPath = baseResponse.getInteractionPath();
            // A path is stored and then passed to the SDK's response listener only if the
            // validator returns non-null for it and AppPreconditions.matches it against the
            // session's client id. When either check fails, processing still goes on to the
            // optimizations below.
            if (InputValidator.validateInteractionPath(interactionPath) != null) {
                QuatatoSdkCore sdkCore = runtimeSession.client;
                if (!AppPreconditions.matches(interactionPath, runtimeSession.config.clientId)) {
                    QuatatoLogger.c("processResponse method: The response cannot be processed");
                } else {
                    sdkCore.responseStore.putResponse(interactionPath, baseResponse);
                    sdkCore.responseListener.onResponse(interactionPath, baseResponse);
                }
            }
        }


        Optimizations[] optimizations = baseResponse.getOptimizations();
        // A response without optimizations yields no action.
        if (optimizations == null || optimizations.length == 0) {
            return;
        }

        String uri = baseResponse.getInteractionPath();
        // The consumer stores the first matching asset in the holder array.
        OptimizationAsset[] assets = new OptimizationAsset[1];
        OptimizationAsset asset;
        if (optimizations.length == 0) {
            asset = null;
        } else {
            // findFirst takes only the first optimization accepted by
            // ReadingFilter.OPTIMIZATION_WITH_ASSET; when none is accepted, assets[0] stays null.
            Arrays.stream(optimizations).filter(ReadingFilter.OPTIMIZATION_WITH_ASSET).findFirst()
                    .ifPresent(new ActionConsumer(this.parser, assets));
            asset = assets[0];
        }

        if (asset == null) {
            return;
        }

        String assetContent = asset.getContent();
        OptimizationContent content;
        try {
            // The raw content passes through the parser's ValueMapper before Gson reads it as
            // OptimizationContent.
            content = this.parser.gson.fromJson(this.parser.htmlConverter.transform(assetContent), OptimizationContent.class);
            // A missing interaction path, a null parse result (Gson returns null for empty input)
            // or an absent action type discards the content, so no callback follows.
            if (uri == null || content == null || content.getNextBestActionType() == null) {
                content = null;
            } else if (NextBestActionType.kwhappNpsFeedbackForm.equals(content.getNextBestActionType())) {
                // The generic feedback form is replaced by the one matching the interaction path.
                switch (uri) {
                    case "/GetNBA/Z\u00e4hlerstand":
                        content = new OptimizationContent(NextBestActionType.kwhappNpsFeedbackFormMeterReading);
                        break;
                    case "/GetNBA/Abschlag":
                        content = new OptimizationContent(NextBestActionType.kwhappNpsFeedbackFormInstallmentCheck);
                        break;
                    case "/GetNBA/Start":
                        content = new OptimizationContent(NextBestActionType.kwhappNpsFeedbackFormCostScreen);
                        break;
                    // Any other path keeps the generic kwhappNpsFeedbackForm; the path must match
                    // exactly, including case.
                    default:
                        break;
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is treated like missing content instead of propagating.
            content = null;
        }

        if (content != null) {
            // The listener's boolean result is ignored, and its Bundle argument is always null
            // from here.
            listener.handleAction(content.getNextBestActionType(), new QuatatoUserResponseData(this.quatatoClient, uri, asset, content.getNextBestActionType()), null);
        }
    }
}
