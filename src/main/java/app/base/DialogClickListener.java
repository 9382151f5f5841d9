/*
 * Button listener for the help conversation prompt. Kind 0 dismisses the dialog and runs the
 * open-conversation callback, and any other kind dismisses it and runs the login-help callback. In
 * both cases the action must be a ShowHelpConversationPrompt, or the cast fails.
 */
package app.base;

import android.content.DialogInterface;

import app.account.HelpPromptMapper;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;

	public final HelpPromptMapper.HelpPromptState action;

	public DialogClickListener(HelpPromptMapper.HelpPromptState action, int kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (kind) {
			case 0:
				dialog.dismiss();
				((HelpPromptMapper.HelpPromptState.ShowHelpConversationPrompt) action).getOnSelectOpenConversation().invoke();
				break;
			default:
				dialog.dismiss();
				((HelpPromptMapper.HelpPromptState.ShowHelpConversationPrompt) action).getOnSelectOpenMainLoginHelp().invoke();
				break;
		}
	}
}
