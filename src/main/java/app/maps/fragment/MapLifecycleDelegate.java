package app.maps.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.maps.lifecycle.LifecycleDelegate;
import app.maps.util.ErrorUtil;

import java.util.LinkedList;

/**
 * Lifecycle calls arriving before the delegate exists are queued as StateActions and replayed once
 * it is created; calls after that go straight to the delegate.
 */
public abstract class MapLifecycleDelegate<T extends LifecycleDelegate> {

    private final DelegateReadyListener<T> creator = new MapDelegateCreator(this);
    LinkedList<StateAction> pendingActions;
    T delegate;
    Bundle savedState;

    /**
     * Runs the action on the delegate if it exists; otherwise enqueues it,
     * merges the supplied state and requests the delegate's creation.
     */
    private void enqueueAction(Bundle state, StateAction action) {
        // With a delegate present, the action runs at once and the state bundle is not merged.
        if (delegate != null) {
            action.apply(delegate);
        } else {
            if (pendingActions == null) {
                pendingActions = new LinkedList<StateAction>();
            }
            pendingActions.add(action);
            if (state != null) {
                if (savedState == null) {
                    // The first bundle is cloned so later putAll calls do not change the caller's
                    // bundle.
                    savedState = (Bundle) state.clone();
                } else {
                    savedState.putAll(state);
                }
            }
            // Creation is requested on every queued call, so createDelegate may run several times
            // before a delegate arrives.
            createDelegate(creator);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedState) {
        FrameLayout container = new FrameLayout(inflater.getContext());
        enqueueAction(savedState,
                new ViewAttachAction(this, container, inflater, parent, savedState));
        // Still null after enqueueing means creation did not finish synchronously; an error view
        // fills the container until ViewAttachAction replaces it.
        if (delegate == null) {
            showErrorView(container);
        }
        return container;
    }

    public T getDelegate() {
        return delegate;
    }

    public void onInflate(
            Activity activity, Bundle attrs, Bundle savedInstanceState) {
        enqueueAction(savedInstanceState,
                new InflateAction(this, activity, attrs, savedInstanceState));
    }

    public void onCreate(Bundle savedInstanceState) {
        enqueueAction(savedInstanceState, new CreateAction(this, savedInstanceState));
    }

    /**
     * Shows the error view within the provided container.
     *
     * @param container The container in question to add the view.
     */
    public void showErrorView(FrameLayout container) {
        Context context = container.getContext();
        int errorCode = ErrorUtil.getErrorCode(context);
        String errorMessage = ErrorUtil.getErrorMessage(context, errorCode, -1);
        String resolveTextId = ErrorUtil.getResolveButtonText(context, errorCode);
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        container.addView(layout);
        TextView errorTextView = new TextView(container.getContext());
        errorTextView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        errorTextView.setText(errorMessage);
        layout.addView(errorTextView);
        // A null button text means there is no resolution to offer, so only the message is shown.
        if (resolveTextId != null) {
            Button resolveButton = new Button(context);
            resolveButton.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            resolveButton.setText(resolveTextId);
            layout.addView(resolveButton);
            resolveButton.setOnClickListener(
                    new ResolveClickListener(this, context, errorCode));
        }
    }

    protected abstract void createDelegate(DelegateReadyListener<T> readyListener);

    public void destroy() {
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            // Target 1 removes every queued action whose state is 1 or more.
            unwindActions(1);
        }
    }

    /**
     * Removes pending actions from the end of the queue while their state
     * is at or beyond the target state.  Generally this is called to reflect
     * backwards movement in the lifecycle.
     *
     * @param targetState The state to compare to.  For any pending action,
     *                    if the state of that action is greater than or
     *                    equal to the targetState, it will be removed from
     *                    the list.
     */
    private void unwindActions(int targetState) {
        // pendingActions is null until the first enqueue, so calling this before any queued action
        // throws NullPointerException.
        while (!pendingActions.isEmpty() &&
                pendingActions.getLast().getState() >= targetState) {
            pendingActions.removeLast();
        }
    }

    public void saveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        } else if (savedState != null) {
            outState.putAll(savedState);
        }
    }

    public void resume() {
        if (delegate != null) {
            delegate.onResume();
        } else {
            // Resume is queued so it replays after the actions queued before it.
            enqueueAction(null, new StateAction() {
                @Override
                public void apply(LifecycleDelegate delegate) {
                    delegate.onResume();
                }

                @Override
                public int getState() {
                    return 3;
                }
            });
        }
    }

    public void lowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void pause() {
        if (delegate != null) {
            delegate.onPause();
        } else {
            // Pause drops pending start and resume actions (state 3).
            unwindActions(3);
        }
    }

    public void start() {
        enqueueAction(null, new ResumeAction(this));
    }

    /**
     * getState orders actions so that unwinding removes those at or past a lifecycle point.
     */
    interface StateAction {

        void apply(LifecycleDelegate delegate);

        int getState();

    }

}
