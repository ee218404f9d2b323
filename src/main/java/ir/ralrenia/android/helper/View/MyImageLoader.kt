package ir.ralrenia.android.helper.View

import android.content.Context
import android.widget.ImageView

import coil.decode.SvgDecoder
import coil.load

import ir.ralrenia.android.R
import ir.ralrenia.android.data.local.model.BankModel
import ir.ralrenia.android.helper.MyUrls

object MyImageLoader {

    /**
     * A logoUrl that is a web address (the bank logos are SVG files) is loaded with Coil; any other
     * value is taken as a drawable name. The default bank picture shows while loading and when
     * neither gives an image, and also for a null bank.
     */
    @Suppress("DEPRECATION")
    fun loadBankLogo(bank: BankModel?, imageView: ImageView?, context: Context) {
        // A null view makes the call do nothing.
        if (imageView == null) return
        if (bank == null) {
            imageView.setImageResource(R.drawable.bank_0)
        } else if (MyUrls.isValidUrl(bank.logoUrl)) {
            imageView.load(bank.logoUrl) {
                // Needed because the logos are SVG, and Coil's default decoders read only bitmap
                // formats.
                decoderFactory(SvgDecoder.Factory())
                placeholder(R.drawable.bank_0)
                error(R.drawable.bank_0)
            }
        } else {
            val imageId = bank.getImageId(context)
            // A 0 id means no drawable has that name, so bank_0 is shown.
            imageView.setImageResource(if (imageId != 0) imageId else R.drawable.bank_0)
        }
    }
}
