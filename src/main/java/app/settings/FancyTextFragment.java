/*
 * Builds a screen where typed text is previewed against the font styles in FontStyles.styles
 * through a TextModeAdapter. The fields fontText and fontMode hold the current text and mode and
 * are shared by the listeners set up in onCreateView. The text watcher updates the text, the two
 * tab layouts switch the mode and which tab highlight shows, and the clear button restores the
 * sample text. Each of them passes both values to the adapter's setModeAndText, so the adapter
 * always gets the current pair. Row taps go to FontItemClickListener.
 */
package app.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralbevio.iemoji.iphonekeyboard.R;

import app.adapter.TextModeAdapter;
import app.data.FontStyles;

public final class FancyTextFragment extends Fragment {

    public ImageView clearButton;
    public TextView decorativeTab;
    public TextView fancyTab;
    public RelativeLayout decorativeTabLayout;
    public RelativeLayout fancyTabLayout;
    public EditText inputText;
    public TextModeAdapter fontAdapter;
    public ListView fontList;

    /**
     * Sample text used at start and after a clear. Deleting every character by hand leaves an
     * empty string here, because the watcher copies the box's text as it is.
     */
    public String fontText = "font style";

    /**
     * Mode given to the adapter: 1 while the fancy tab is selected, 2 for the decorative tab. It
     * starts at 1 to match the fancy highlight shown in onCreateView.
     */
    public int fontMode = 1;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        View root = inflater.inflate(R.layout.fragment_fancytext, null);

        final FragmentActivity activity = this.getActivity();
        // The keep-screen-on flag is set on the activity's window, so it stays in effect for the
        // whole activity and not only for this fragment.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.fancyTabLayout = (RelativeLayout) root.findViewById(R.id.ll_tab_one);
        this.fancyTab = (TextView) root.findViewById(R.id.img_fancypress);
        this.decorativeTabLayout = (RelativeLayout) root.findViewById(R.id.ll_tab_two);
        this.decorativeTab = (TextView) root.findViewById(R.id.img_decorativepress);
        this.inputText = (EditText) root.findViewById(R.id.textView);
        this.clearButton = (ImageView) root.findViewById(R.id.clear);
        this.fontList = (ListView) root.findViewById(R.id.listView);

        this.fancyTab.setVisibility(View.VISIBLE);
        this.decorativeTab.setVisibility(View.GONE);

        // The adapter gets the initial text and mode here. Later changes reach it only through
        // setModeAndText.
        this.fontAdapter = new TextModeAdapter(this.getContext(), FontStyles.styles, fontText, fontMode);
        this.fontList.setAdapter(this.fontAdapter);
        // The row listener holds this fragment and the activity so it can build its dialog and
        // show toasts.
        this.fontList.setOnItemClickListener(new FontItemClickListener(this, activity));

        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the programmatic clear below, so the adapter
                // follows the box character by character.
                fontText = s.toString();
                fontAdapter.setModeAndText(fontMode, fontText);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void afterTextChanged(Editable s) {}
        });

        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Emptying the box runs the watcher, so the sample text is set after it.
                inputText.setText(null);
                fontText = "font style";
                fontAdapter.setModeAndText(fontMode, fontText);
                // Only the clear path calls notifyDataSetChanged after setModeAndText.
                fontAdapter.notifyDataSetChanged();
            }
        });

        this.fancyTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fancyTab.setVisibility(View.VISIBLE);
                decorativeTab.setVisibility(View.GONE);
                // The fancy tab sets mode 1 and keeps the current text, so switching tabs does not
                // lose typed input.
                fontMode = 1;
                fontAdapter.setModeAndText(fontMode, fontText);
            }
        });

        this.decorativeTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                fancyTab.setVisibility(View.GONE);
                decorativeTab.setVisibility(View.VISIBLE);
                // The decorative tab sets mode 2 and reuses the typed text unchanged.
                fontMode = 2;
                fontAdapter.setModeAndText(fontMode, fontText);
            }
        });

        return root;
    }
}
