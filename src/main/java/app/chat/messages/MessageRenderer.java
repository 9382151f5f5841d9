/*
 * Base class for chat message renderers. Subclasses create and bind their own view holders, and
 * this class supplies the helpers they share: flattening HTML to text, building the spoken
 * description, turning URLs into clickable spans, loading avatars, and setting bubble margins and
 * visibility. The context is set by the constructor. The callback is assigned from outside and may
 * stay null. When it is used it is cast to MessageListAdapter, and through that adapter's listener
 * this class reaches the conversation fragment and its presenter to report that an avatar was
 * seen.
 */
package app.chat.messages;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.conversation.activeconversation.message.Author;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.views.CircleImageView;

import de.zalnolor.incontrol.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AppConfig;
import conversation.ConversationManager;
import controller.MessageSeenAction;
import session.ConversationSession;
import imageloader.ImageLoader;
import app.conversation.message.MessageMeta;
import app.ui.actions.ConversationPresenter;
import strings.StringBuilderKt;
import app.support.MessageListAdapter;
import util.AppContextHolder;
import app.contracts.ClickCallbacks;
import util.LinkSpan;
import util.ViewUtils;

public abstract class MessageRenderer<VH extends RecyclerView.ViewHolder, M extends MessageDM> {

    public Context context;
    /**
     * The constructor leaves this null, and loadAvatar checks it before use. Any value set here
     * must be a MessageListAdapter, or the casts that read it throw ClassCastException.
     */
    public RenderCallback callback;

    public MessageRenderer(Context context) {
        this.context = context;
    }

    public abstract VH createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(VH vh, M message);

    /**
     * Newlines are first turned into <br/> because HTML parsing treats a raw newline as a space.
     * The parsed result is then flattened to plain text, so markup and any links inside it are
     * dropped. For example, "a\n<b>b</b>" becomes "a" and "b" on two lines, with no bold.
     */
    public String formatHtml(String html) {
        Spanned spanned;
        html = html.replace("\n", "<br/>");
        spanned = Html.fromHtml(html);

        return spanned.toString();
    }

    public String getVoiceOverDescription(MessageDM message) {
        final String AdminFn = message.e();
        final String AdminUn = message.c();
        // If the k check holds for the e() value, only the c() value is formatted into the shorter
        // string. Otherwise both values go into the with-name string.
        return com.helpshift.util.a_2.k(AdminFn) ?
                context.getString(R.string.hs__agent_message_voice_over, AdminUn) :
                context.getString(R.string.hs__agent_message_with_name_voice_over, AdminFn, AdminUn);
    }

    public void linkifyText(TextView textView, ClickCallbacks.SelectionListener selectionListener) {
        boolean hasLinks;
        CharSequence text = textView.getText();
        // Spannable text is changed in place. Any other text is copied into a SpannableString, and
        // that copy is set back on the view only when links were found.
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            hasLinks = ClickCallbacks.addLinks(spannable, 14, selectionListener);
            if (hasLinks) {
                MovementMethod mMethod = textView.getMovementMethod();
                if ((mMethod == null || !(mMethod instanceof LinkMovementMethod))
                        && textView.getLinksClickable()) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } else {
            SpannableString s = SpannableString.valueOf(text);
            hasLinks = ClickCallbacks.addLinks(s, 14, selectionListener);
            if (hasLinks) {
                MovementMethod movementMethod = textView.getMovementMethod();
                if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod))
                        && textView.getLinksClickable()) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                textView.setText(s);
            }
        }

        // The shared URL pattern is compiled once on first use.
        if (com.helpshift.util.a_2.e == null) {
            String regex = "[^\\p{Z}\\n\\p{Ps}]+://[^\\p{Z}\\n\\p{Pe}.]+(\\.[^\\p{Z}\\n\\p{Pe}.]+)*";
            com.helpshift.util.a_2.e = Pattern.compile(regex);
        }
        Pattern WEB_URL = com.helpshift.util.a_2.e;
        // This is built from the text as the first pass left it, and it keeps any spans that pass
        // added.
        Spannable spannable = SpannableString.valueOf(textView.getText());
        hasLinks = false;
        Matcher matcher = WEB_URL.matcher(spannable);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String url = matcher.group(0);
            String[] schemes = {""};
            boolean startsWithSchema = false;

            for (int i = 0; i < 1; i++) {
                if (url.regionMatches(true, 0, schemes[i], 0, schemes[i].length())) {
                    startsWithSchema = true;
                    if (!url.regionMatches(false, 0, schemes[i], 0, schemes[i].length())) {
                        url = schemes[i] + url.substring(schemes[i].length());
                    }
                    break;
                }
            }

            if (!startsWithSchema) {
                url = StringBuilderKt.concat(new StringBuilder(), schemes[0], url);
            }

            // Each match gets a LinkSpan that carries the url and the listener and covers exactly
            // the matched characters.
            spannable.setSpan(new LinkSpan(url, selectionListener, url), start, end, 0x00000021);
            hasLinks = true;
        }

        // The view's text is replaced only when this pass found at least one match.
        if (hasLinks) {
            textView.setText(spannable);
            MovementMethod movementMethod = textView.getMovementMethod();
            if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod))
                    && textView.getLinksClickable()) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

    }

    /**
     * The left margin becomes the avatar size so the bubble clears the avatar column. The other
     * three margins are kept. The params must be MarginLayoutParams, and the float dimension is
     * truncated to int.
     */
    public void setAvatarMargin(ViewGroup.LayoutParams layoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        int avatarLeftMargin = (int) context.getResources().getDimension(R.dimen.hs__author_avatar_size);
        marginLayoutParams.setMargins(avatarLeftMargin, marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }

    /**
     * Visibility follows meta.showAvatar, not whether the text is empty.
     */
    public void setTextWithVisibility(TextView view, MessageMeta messageMeta, String text) {
        view.setText(text);
        setVisible(view, messageMeta.showAvatar);
    }

    /**
     * The avatar is shown only when p() holds and the meta asks for a non-compact avatar. The
     * image is chosen from the download state, using a per-role fallback drawable. After that, the
     * presenter is told once per message that a bot or agent avatar was displayed, when the
     * configuration flag for that role is set.
     */
    public void loadAvatar(final MessageDM message, final CircleImageView imageView) {
        Context context = this.context;
        MessageMeta meta = message.c;

        // GONE frees the avatar's space, while the INVISIBLE branch below keeps the space so
        // compact or avatar-less messages stay aligned. In both cases the method returns before
        // any image is loaded.
        if (!message.p()) {
            setVisible(imageView, false);
            return;
        }

        if (meta.showAvatar && !meta.compact) {
            setVisible(imageView, true);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }

        AppConfig appConfig = (AppConfig) AppContextHolder.config;

        int defaultImageResId;
        switch (message.f.c) {
            case BOT:
                defaultImageResId = R.drawable.hs__default_bot_avatar;
                break;
            case AGENT:
                defaultImageResId = R.drawable.hs__default_agent_avatar;
                break;
            default:
                defaultImageResId = R.drawable.hs__default_support_avatar;
                break;
        }

        MessageDM.AvatarImageDownloadState downloadState = message.s;
        String defaultAvatarUrl = message.d();
        // The agent or bot author's own URL replaces d() only when the matching configuration
        // check (n() for agents, o() for bots) holds.
        String avatarUrl = defaultAvatarUrl;
        if (message.f.c == Author.AuthorRole.AGENT && message.o.f.n()) {
            avatarUrl = message.f.d;
        } else if (message.f.c == Author.AuthorRole.BOT && message.o.f.o()) {
            avatarUrl = message.f.d;
        }
        int width = imageView.getWidth();
        // A view that has not been laid out yet reports width 0, so the avatar size dimension is
        // used as the requested load size instead.
        if (width == 0) {
            width = context.getResources().getDimensionPixelSize(R.dimen.hs__author_avatar_size);
        }

        // switch case using which decide final image to show and how to show
        int finalWidth = width;
        String finalAvatarUrl = avatarUrl;
        switch (downloadState) {
            case AVATAR_IMAGE_DOWNLOAD_FAILED:
            case AVATAR_IMAGE_NOT_PRESENT:
            case AVATAR_IMAGE_DOWNLOADING:
                // Until the author image arrives, the d() URL is loaded if the n check passes,
                // with the role's default drawable as placeholder and a role key as tag. Otherwise
                // the static drawable is set and its resource id becomes the tag.
                if (com.helpshift.util.a_2.n(defaultAvatarUrl)) {
                    String placeholderUrl;
                    switch (message.f.c) {
                        case BOT:
                            placeholderUrl = appConfig.conversationMetadata.getBotAvatarKey();
                            break;
                        case AGENT:
                            placeholderUrl = appConfig.conversationMetadata.getAgentAvatarKey();
                            break;
                        default:
                            placeholderUrl = appConfig.conversationMetadata.getSupportAvatarKey();
                            break;
                    }
                    imageView.setTag(placeholderUrl);
                    ImageLoader.getInstance().displayWithSize(defaultAvatarUrl, imageView,
                            context.getResources().getDrawable(defaultImageResId),
                            finalWidth);
                } else {
                    imageView.setTag(defaultImageResId);
                    imageView.setImageResource(defaultImageResId);
                }
                break;
            case AVATAR_IMAGE_DOWNLOADED:
                imageView.setTag(appConfig.conversationMetadata.getAuthorAvatarKey(message.f.b));
                ImageLoader.getInstance().displayWithSize(finalAvatarUrl, imageView,
                        context.getResources().getDrawable(defaultImageResId),
                        finalWidth);
                break;
        }

        if (callback != null) {
            ConversationFragmentRef fragmentRef = ((MessageListAdapter) callback).listener;
            if (fragmentRef != null) {
                ConversationalFragment fragment = (ConversationalFragment) fragmentRef;
                ConversationPresenter presenter = fragment.p;
                // avatarSeenMessages is keyed by message, so binding the same message again, as
                // happens when scrolling, does not create a second MessageSeenAction. The action
                // is handed to the session's task runner.
                if ((presenter.configuration.o() && message.f.c == Author.AuthorRole.BOT)
                        || (presenter.configuration.n() && message.f.c == Author.AuthorRole.AGENT)) {
                    Boolean seen = presenter.avatarSeenMessages.get(message);
                    if (seen == null || !seen) {
                        presenter.avatarSeenMessages.put(message, Boolean.TRUE);
                        ConversationManager manager = presenter.conversationManager;
                        ConversationSession session = manager.session;
                        MessageSeenAction action = new MessageSeenAction(manager, message);
                        session.taskRunner.a(action).Q();
                    }
                }
            }
        }
    }

    public void setBubbleBackground(View view, MessageMeta meta) {
        // Compact messages get the rounded bubble. The tint always comes from the user bubble
        // color attribute.
        int bubbleId = meta.compact ? R.drawable.hs__chat_bubble_rounded : R.drawable.hs__chat_bubble_user;
        ViewUtils.setTintedBackground(context, view, bubbleId, R.attr.hs__chatBubbleUserBackgroundColor);
    }

    /**
     * Only the left margin is set, to ratio × screen width × 0.2. For example, with a 1080-pixel
     * screen and a ratio of 0.9, the margin is 194.4, which truncates to 194 pixels.
     */
    public void setBubbleMaxWidth(ViewGroup.LayoutParams layoutParams) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;

        float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(R.dimen.hs__screen_to_conversation_view_ratio, typedValue, true);
        float ratio = typedValue.getFloat();
        marginLayoutParams.setMargins((int) (ratio * screenWidth * 0.2f), marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }

    /**
     * Hiding uses GONE, not INVISIBLE, so the hidden view takes no layout space.
     */
    public void setVisible(View view, boolean display) {
        if (display) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    /**
     * An empty marker type. The code here casts any callback to MessageListAdapter to reach real
     * behavior.
     */
    public interface RenderCallback {

    }
}
