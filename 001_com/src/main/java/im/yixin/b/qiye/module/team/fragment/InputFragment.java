/*
 * Edits a single text value, configured entirely by an InputModel passed in the arguments under
 * "DATA" via newInstance. Once the activity exists it looks up the input, counter and tip views
 * and installs a watcher that keeps the counter at "length/max". It then applies the model's
 * length limit, hint, text, line counts and tip. Finally it either enables the input with focus
 * and a visible counter, or locks it.
 */
package im.yixin.b.qiye.module.team.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.widget.ClearableEditText;
import im.yixin.b.qiye.module.team.model.InputModel;
import im.yixin.qiye.R;

/**
 * 通过此fragment实现群信息的编辑
 */

public class InputFragment extends TFragment {

    /**
     * Public so the hosting code can read the edited text back.
     */
    public ClearableEditText inputView;

    TextView lengthView;
    private TextView tipView;
    /**
     * Read by the text watcher on every change, so it must be assigned before any text is set.
     */
    int maxLength;

    public static InputFragment newInstance(InputModel dataModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", dataModel);
        InputFragment fragment = new InputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_input, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputView = (ClearableEditText) getView().findViewById(R.id.et_input);
        lengthView = (TextView) getView().findViewById(R.id.tv_input_length);
        tipView = (TextView) getView().findViewById(R.id.tv_tip);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 3 characters typed with a limit of 20 shows "3/20".
                lengthView.setText(String.format("%d/%d", s.length(), maxLength));
            }
        });
        InputModel model = (InputModel) getArguments().getSerializable("DATA");
        // This is assigned before setText below, so the watcher's first run shows the real limit
        // instead of 0.
        maxLength = model.getMaxLength();
        InputFilter filant= new InputFilter.LengthFilter(maxLength);
        InputFilter[] filters={filant};
        // The filter is installed before setText, so an initial value longer than maxLength is cut
        // to maxLength characters.
        inputView.setFilters(filters);
        inputView.setHint(model.getInputHint());
        // Because the watcher is already attached, this call also fills the counter with the
        // initial length.
        inputView.setText(model.getInput());
        inputView.setLines(model.getLines());
        inputView.setMaxLines(model.getMaxLines());
        tipView.setText(model.getTip());
        if (model.isEditable()) {
            lengthView.setVisibility(View.VISIBLE);
            inputView.setEnabled(true);
            inputView.requestFocus();
        } else {
            // INVISIBLE rather than GONE keeps the counter's layout space, so the field does not
            // shift between modes.
            lengthView.setVisibility(View.INVISIBLE);
            inputView.hideClearIcon();
            inputView.setEnabled(false);
        }
    }

    @Override
    public void onReceiveRemote(Remote r) {

    }
}
