package ir.ralrenia.android.helper

/**
 * Random Persian names, numbers and texts for sample checks; every read gives a new pick.
 */
object PersianFaker {

    /**
     * Picks are uniform over each list, so entries can be added without other changes.
     */
    private val names = listOf("علی", "محمد", "رضا", "حسین", "مریم", "زهرا", "فاطمه", "سارا", "امیر", "نرگس")
    private val families = listOf("احمدی", "محمدی", "رضایی", "حسینی", "کریمی", "موسوی", "جعفری", "صادقی", "رحیمی", "کاظمی")
    private val descriptions = listOf(
        "بابت خرید کالا",
        "اجاره ماه جاری",
        "قسط وام",
        "تسویه حساب",
        "پیش پرداخت قرارداد"
    )

    val fullname: String
        get() = names.random() + " " + families.random()

    /**
     * This is a pick separate from fullname, so the two family names need not match.
     */
    val family: String
        get() = families.random()

    /**
     * An 11-digit mobile number starting with 09.
     */
    val number: String
        get() = "09" + (1..9).joinToString("") { (0..9).random().toString() }

    val checkDescription: String
        get() = descriptions.random()
}
