/*
 * Builds and shows a confirmation dialog whose texts come from nullable properties set before
 * show(). A missing title or never-text hides that view, while missing button texts and
 * description fall back to string resources. Each button runs its lambda and then dismisses the
 * dialog. A non-null key adds a checkbox that writes its state to TinyDB. The view binding exists
 * only from show() until the dialog is dismissed.
 */
package ir.ralrenia.android.ui.Alerts

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ir.ralrenia.android.R
import ir.ralrenia.android.databinding.DialogFragmentBinding
import ir.ralrenia.android.helper.TinyDB

class AAlerDialog(private val context: Context) {
    var title:String?=null
    var desc:String?=null
    var posText:String?=null
    var neverText:String?=null
    private var negVisibility:Int = View.VISIBLE
    var negText:String?=null
    /**
     * When null, the checkbox row is hidden; otherwise the checkbox state is stored under this
     * key.
     */
    private var key:String?=null
    private var isCancelable:Boolean = false

    var onPosClickListener: () -> Unit = {}
    var onNeverClickListener: () -> Unit = {}
    var onNegClickListener: () -> Unit = {}
    private var _binding: DialogFragmentBinding? = null
    /**
     * Valid only between show() and dismissal, because the dismiss listener resets _binding to
     * null.
     */
    private val binding get() = _binding!!

    private var alertDialog: AlertDialog? = null

    fun show() {
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)

        _binding = DialogFragmentBinding.inflate(LayoutInflater.from(context))

        dialogBuilder.setView(binding.root)

        alertDialog = dialogBuilder.create()
        // The flag is read only here, so setCancelable must be called before show() to take
        // effect.
        alertDialog?.setCancelable(isCancelable)

        // Title and never-text are hidden when null, whereas buttons and description always show,
        // falling back to resource strings.
        if (title!=null){
            binding.txtTitle.setText(title)
            binding.txtTitle.visibility = View.VISIBLE
        }else{
            binding.txtTitle.visibility = View.GONE
        }

        if (posText!=null){
            binding.btnPos.setText(posText)
        }else{
            binding.btnPos.setText(context.resources.getString(R.string.ok))
        }

        if (negText!=null){
            binding.btnNeg.setText(negText)
        }else {
            binding.btnNeg.setText(context.resources.getString(R.string.cancel))
        }

        if (desc!=null){
            binding.txtDesc.setText(desc)
        }else {
            binding.txtDesc.setText(context.getString(R.string.desc))
        }



        if (neverText!=null){
            binding.btnNever.setText(neverText)
            binding.btnNever.visibility = View.VISIBLE
        }else{
            binding.btnNever.visibility = View.GONE
        }

        if (key==null){
            binding.viewCheck.visibility = View.GONE
        }else{
            binding.viewCheck.visibility = View.VISIBLE
            val db = TinyDB(context)
            // Every toggle writes, so checking and then unchecking leaves false stored under key.
            binding.ckKey.setOnCheckedChangeListener { compoundButton, b ->
                db.putBoolean(key,b)
            }
        }

        // The callback runs before dismiss(), so it executes while the dialog is still showing.
        binding.btnNeg.setOnClickListener {
            onNegClickListener()
            dismiss()
        }
        binding.btnPos.setOnClickListener {
            onPosClickListener()
            dismiss()
        }
        binding.btnNever.setOnClickListener {
            onNeverClickListener()
            dismiss()
        }

        // Applied after the texts are set; negVisibility defaults to VISIBLE.
        binding.btnNeg.visibility = this.negVisibility

        alertDialog?.setOnDismissListener {
            _binding = null
        }

        alertDialog?.show()
    }

    fun setCancelable(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /**
     * Must follow show(), since it asserts that alertDialog is non-null.
     */
    fun dismiss() {
        alertDialog!!.dismiss()
    }

    fun setKey(key: String?) {
        this.key = key
    }
}
