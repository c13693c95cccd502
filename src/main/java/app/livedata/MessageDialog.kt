/*
 * Shows a message dialog whose title, message, buttons, colors and behaviour are collected in a
 * Builder. Builder.create constructs the dialog and stores it back in the builder. BaseDialog's
 * constructor calls createView to inflate the layout and find the views. This class's init block
 * then copies the builder's values into those views. Button clicks read the builder again at click
 * time to run the listener and to find the dialog to dismiss.
 */
package app.livedata

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.xxz.sjzhfd.R

class MessageDialog(builder: MessageDialog.Builder) : BaseDialog(builder.getContext3()) {

    /**
     * Assigned in createView during BaseDialog's constructor, before this class's init block runs;
     * they must stay lateinit without initializers, or an initializer would run after that call
     * and replace them.
     */
    private lateinit var titleView: TextView
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button
    private lateinit var messageView: TextView
    private lateinit var contentView: View

    /**
     * The listener is looked up on each click, so one set on the builder after create() still
     * takes effect. The dialog is dismissed only when autoDismiss is false (the default); when it
     * is true the dialog stays open. getDialog() must be non-null: create() sets it, while a
     * dialog built with the constructor and no setDialog call throws NullPointerException on
     * click.
     */
    private fun handlePositiveClick(builder: Builder, view: View) {
        builder.getPositiveListener()?.onClick()
        if (!builder.getAutoDismiss()) {
            builder.getDialog()!!.dismiss()
        }
    }

    /**
     * Same flow as handlePositiveClick, using the negative listener.
     */
    private fun handleNegativeClick(builder: Builder, view: View) {
        builder.getNegativeListener()?.onClick()
        if (!builder.getAutoDismiss()) {
            builder.getDialog()!!.dismiss()
        }
    }
    override fun createView(): View {
        // Called from the superclass constructor, so only inflater is usable here; builder values
        // are applied later in init.
        contentView = inflater.inflate(R.layout.ocm, null)
        titleView = contentView.findViewById<View>(R.id.zn7) as TextView
        positiveButton = contentView.findViewById<View>(R.id.oyv) as Button
        negativeButton = contentView.findViewById<View>(R.id.wg0) as Button
        messageView = contentView.findViewById<View>(R.id.otq) as TextView
        return contentView
    }

    /**
     * Chaining setters return the builder and plain setters return Unit. Setters taking a resource
     * ID resolve the string at once through context3, so the text is fixed when the setter is
     * called.
     */
    class Builder(private val context3: Context) {
        private var positiveListener: ClickListener? = null
        private var negativeListener: ClickCallback? = null
        private var messageText: CharSequence? = null
        private var titleText: CharSequence? = null
        private var hasNegative: Boolean = false
        private var hasPositive: Boolean = false
        private var negativeText: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var messageGravity: Int = 0
        private var autoDismiss: Boolean = false
        /**
         * Set by create() and read by the click handlers to know which dialog to dismiss.
         */
        private var dialog: MessageDialog? = null
        private var canceledOnTouchOutside: Boolean = true
        private var cancelable: Boolean = true
        /**
         * -1 means unset for all three colors; any other value is passed to getColor as a color
         * resource ID, not used as a color value.
         */
        private var messageColor: Int = -1
        private var titleColor: Int = -1
        private var positiveButtonColor: Int = -1

        private fun getStringRes(resId: Int): String {
            return context3.getResources().getString(resId)
        }

        /**
         * Changes only the flag: setPositiveButton and setPositiveButtonRes also set the text and
         * listener.
         */
        fun setHasPositive(value: Boolean) {
            hasPositive = value
        }

        fun setTitle(text: CharSequence?): Builder {
            titleText = text
            return this
        }

        fun setPositiveButtonColor(color: Int) {
            positiveButtonColor = color
        }

        fun setMessageColor(color: Int) {
            messageColor = color
        }

        fun setNegativeButton(text: CharSequence?, listener: ClickCallback?): Builder {
            negativeText = text
            negativeListener = listener
            hasNegative = true
            return this
        }

        fun setTitleResId(resId: Int): Builder {
            titleText = getStringRes(resId)
            return this
        }

        /**
         * Each call builds a new dialog and replaces the stored one, so a click on an earlier
         * dialog from the same builder dismisses the newest one. The final cancelability is the
         * builder's cancelable (default true). The return type is BaseDialog.
         */
        fun create(): BaseDialog {
            val dialog = MessageDialog(this)
            this.dialog = dialog
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.setCancelable(cancelable)
            return dialog
        }

        fun setPositiveButton(text: CharSequence?, listener: ClickListener?): Builder {
            positiveText = text
            positiveListener = listener
            hasPositive = true
            return this
        }

        fun setNegativeText(text: CharSequence?) {
            negativeText = text
        }

        fun setNegativeListener(listener: ClickCallback?) {
            negativeListener = listener
        }

        fun setAutoDismiss(value: Boolean) {
            autoDismiss = value
        }
        fun setDialog(dialog: MessageDialog?) {
            this.dialog = dialog
        }

        fun withPositiveButtonColor(color: Int): Builder {
            positiveButtonColor = color
            return this
        }

        fun setPositiveButtonRes(resId: Int, listener: ClickListener?): Builder {
            positiveText = getStringRes(resId)
            positiveListener = listener
            hasPositive = true
            return this
        }

        fun withCancelable(value: Boolean): Builder {
            cancelable = value
            return this
        }

        fun setTitleText(text: CharSequence?) {
            titleText = text
        }

        fun setMessageGravity(gravity: Int) {
            messageGravity = gravity
        }

        fun withAutoDismiss(value: Boolean): Builder {
            autoDismiss = value
            return this
        }

        fun setMessageText(text: CharSequence?) {
            messageText = text
        }

        fun setMessage(text: CharSequence?): Builder {
            messageText = text
            return this
        }

        fun setNegativeButtonRes(resId: Int, listener: ClickCallback?): Builder {
            negativeText = getStringRes(resId)
            negativeListener = listener
            hasNegative = true
            return this
        }

        fun setPositiveListener(listener: ClickListener?) {
            positiveListener = listener
        }

        fun setPositiveText(text: CharSequence?) {
            positiveText = text
        }

        fun setTitleColor(color: Int) {
            titleColor = color
        }

        fun withMessageGravity(gravity: Int): Builder {
            messageGravity = gravity
            return this
        }

        fun setHasNegative(value: Boolean) {
            hasNegative = value
        }

        fun setMessageRes(resId: Int): Builder {
            messageText = getStringRes(resId)
            return this
        }

        fun withTitleColor(color: Int): Builder {
            titleColor = color
            return this
        }

        fun withMessageColor(color: Int): Builder {
            messageColor = color
            return this
        }

        fun withCanceledOnTouchOutside(value: Boolean): Builder {
            canceledOnTouchOutside = value
            return this
        }

        fun getContext3(): Context {
            return context3
        }

        fun getPositiveListener(): ClickListener? {
            return positiveListener
        }

        fun getNegativeListener(): ClickCallback? {
            return negativeListener
        }

        fun getMessageText(): CharSequence? {
            return messageText
        }

        fun getTitleText(): CharSequence? {
            return titleText
        }

        fun getHasNegative(): Boolean {
            return hasNegative
        }

        fun getHasPositive(): Boolean {
            return hasPositive
        }

        fun getNegativeText(): CharSequence? {
            return negativeText
        }

        fun getPositiveText(): CharSequence? {
            return positiveText
        }

        fun getMessageGravity(): Int {
            return messageGravity
        }

        fun getAutoDismiss(): Boolean {
            return autoDismiss
        }

        fun getDialog(): MessageDialog? {
            return dialog
        }

        fun getMessageColor(): Int {
            return messageColor
        }

        fun getTitleColor(): Int {
            return titleColor
        }

        fun getPositiveButtonColor(): Int {
            return positiveButtonColor
        }
    }

    /**
     * Runs after createView has assigned the views. Text, colors, visibility and gravity are
     * copied once here, so builder changes made after create() do not update them.
     */
    init {
        // A null or empty title hides the title view; the message is handled the same way below.
        if (!TextUtils.isEmpty(builder.getTitleText())) {
            titleView.text = builder.getTitleText()
        } else {
            titleView.setVisibility(View.GONE)
        }
        if (builder.getMessageColor() != -1) {
            messageView.setTextColor(getContext().getResources().getColor(builder.getMessageColor()))
        }
        if (builder.getTitleColor() != -1) {
            titleView.setTextColor(getContext().getResources().getColor(builder.getTitleColor()))
        }
        if (builder.getPositiveButtonColor() != -1) {
            positiveButton.setTextColor(getContext().getResources().getColor(builder.getPositiveButtonColor()))
        }
        // If hasPositive is false, the positive button stays visible with the layout's text and no
        // click listener.
        if (builder.getHasPositive()) {
            positiveButton.text = builder.getPositiveText()
            positiveButton.setOnClickListener { view: View -> this.handlePositiveClick(builder, view) }
        }
        if (builder.getHasNegative()) {
            negativeButton.text = builder.getNegativeText()
            negativeButton.setOnClickListener { view: View -> this.handleNegativeClick(builder, view) }
        } else {
            negativeButton.setVisibility(View.GONE)
            positiveButton.setBackgroundResource(R.drawable.y74)
        }
        if (!TextUtils.isEmpty(builder.getMessageText())) {
            messageView.text = builder.getMessageText()
        } else {
            messageView.setVisibility(View.GONE)
        }
        // Only positive values are applied; the default 0 keeps the layout's gravity.
        if (builder.getMessageGravity() > 0) {
            messageView.gravity = builder.getMessageGravity()
        }
    }
}
