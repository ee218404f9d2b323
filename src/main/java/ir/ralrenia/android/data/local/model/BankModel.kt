/*
 * Describes a bank record and seeds a fixed set of banks into local storage. BankModel holds an
 * integer id, a string uuid, a display name, a logo reference, two flags and two numeric
 * timestamps, all with defaults, so a bank can be built from any subset of named arguments. The
 * companion builds a hard-coded list of BankModel values and passes it in one addAll call to the
 * bank DAO from AppDatabase. A resource lookup can still turn logoUrl into a drawable id, falling
 * back to a default name when logoUrl is null.
 */
package ir.ralrenia.android.data.local.model

import android.content.Context
import ir.ralrenia.android.data.local.AppDatabase
import java.util.UUID

/**
 * As a data class, equals, hashCode, toString and copy use all eight constructor properties,
 * bankUuid included. Two banks built with the same arguments but default uuids are therefore never
 * equal. copy() keeps the uuid unless one is passed. Each instance built without an explicit
 * bankUuid draws a fresh random UUID string, and bankID falls back to 0. New instances default
 * isUserBank to true and isFavorite to false. createAt and updateAt start at 0.0, and no code here
 * sets them.
 */
data class BankModel(

    var bankID: Int = 0,

    // هر بانک یک شناسهٔ یکتا دارد (ساخت کلاینت)
    val bankUuid: String = UUID.randomUUID().toString(),

    var name: String? = null,

    // logoUrl contains a link to the bank logo
    var logoUrl: String? = null,

    var isUserBank: Boolean = true,

    var isFavorite: Boolean = false,

    var createAt: Double = 0.0,

    var updateAt: Double = 0.0,

    ) {

    // No-arg constructor: fresh uuid and an empty name
    constructor() : this(0, UUID.randomUUID().toString(), "")

    /**
     * Treats logoUrl as the name of a drawable resource in the app's own package and returns the
     * id from Resources.getIdentifier, which is 0 when no resource by that name exists. When
     * logoUrl is null it looks up DEFAULT_BANK_PIC_NAME instead. An empty-string logoUrl is not
     * replaced by the default, because only null triggers the fallback. The lookup is by name at
     * run time, so each call costs a resource search rather than a field read.
     */
    @Deprecated(message = "use logoUrl instead as Url")
    fun getImageId(context: Context) =
        context.resources.getIdentifier(
            logoUrl ?: DEFAULT_BANK_PIC_NAME, "drawable", context.packageName
        )

    /**
     * Holds the default picture name and the seeding routine, both reachable without a BankModel
     * instance.
     */
    companion object {
        // Declared as a plain val rather than const, so it is read through a getter. It is also
        // the only fallback getImageId has for a null logoUrl.
        val DEFAULT_BANK_PIC_NAME = "bank_0"

        // Builds 29 BankModel entries and hands them to daoBank().addAll in a single call, on the
        // calling thread. Each entry gives bankID, bankUuid, name and logoUrl explicitly, so none
        // gets a random uuid. Running this twice offers the DAO the same uuids again, and the DAO
        // decides what happens to duplicates. isUserBank stays at its default of true for every
        // seeded bank, isFavorite stays false and both timestamps stay 0.0. The list is not in
        // bankID order: for example, id 6 comes before id 5 and id 25 before id 9. The last three
        // entries all use bankID 0, so bankID is not unique within the list, while every bankUuid
        // is distinct. Any rule that needs distinct ids must key on bankUuid, not bankID.
        fun addDefaultBanksToDatabase(context: Context) {
            // افزودن چند بانک به صورت لوکال
            AppDatabase.getAppDatabase(context).daoBank().addAll(
                listOf(
                    BankModel(
                        bankID = 1,
                        bankUuid = "550e8400-e29b-446655440000-bank-id",
                        name = "آینده",
                        logoUrl = "https://api.app-host.example/image/banks/ic_ayandeh.svg"
                    ),

                    BankModel(
                        bankID = 3,
                        bankUuid = "550e8400-e29b-446655440001-bank-id",
                        name = "اقتصادنوین",
                        logoUrl = "https://api.app-host.example/image/banks/ic_eghtesad_novin.svg"
                    ),

                    BankModel(
                        bankID = 4,
                        bankUuid = "550e8400-e29b-446655440002-bank-id",
                        name = "ایران زمین",
                        logoUrl = "https://api.app-host.example/image/banks/ic_iran_zamin.svg"
                    ),

                    BankModel(
                        bankID = 6,
                        bankUuid = "550e8400-e29b-446655440003-bank-id",
                        name = "پارسیان",
                        logoUrl = "https://api.app-host.example/image/banks/ic_parsian.svg"
                    ),

                    BankModel(
                        bankID = 5,
                        bankUuid = "550e8400-e29b-446655440004-bank-id",
                        name = "پاسارگاد",
                        logoUrl = "https://api.app-host.example/image/banks/ic_pasargad.svg"
                    ),

                    BankModel(
                        bankID = 7,
                        bankUuid = "550e8400-e29b-446655440005-bank-id",
                        name = "پست بانک",
                        logoUrl = "https://api.app-host.example/image/banks/ic_postbank.svg"
                    ),

                    BankModel(
                        bankID = 8,
                        bankUuid = "550e8400-e29b-446655440006-bank-id",
                        name = "تجارت",
                        logoUrl = "https://api.app-host.example/image/banks/ic_tejarat.svg"
                    ),

                    BankModel(
                        bankID = 25,
                        bankUuid = "550e8400-e29b-446655440007-bank-id",
                        name = "توسعه و تعاون",
                        logoUrl = "https://api.app-host.example/image/banks/ic_tosee_taavon.svg"
                    ),

                    BankModel(
                        bankID = 9,
                        bankUuid = "550e8400-e29b-446655440010-bank-id",
                        name = "دی",
                        logoUrl = "https://api.app-host.example/image/banks/ic_dey.svg"
                    ),

                    BankModel(
                        bankID = 10,
                        bankUuid = "550e8400-e29b-446655440011-bank-id",
                        name = "رفاه کارگران",
                        logoUrl = "https://api.app-host.example/image/banks/ic_refah.svg"
                    ),

                    BankModel(
                        bankID = 11,
                        bankUuid = "550e8400-e29b-446655440012-bank-id",
                        name = "سامان",
                        logoUrl = "https://api.app-host.example/image/banks/ic_saman.svg"
                    ),

                    BankModel(
                        bankID = 12,
                        bankUuid = "550e8400-e29b-446655440013-bank-id",
                        name = "سپه",
                        logoUrl = "https://api.app-host.example/image/banks/ic_sepah.svg"
                    ),

                    BankModel(
                        bankID = 13,
                        bankUuid = "550e8400-e29b-446655440014-bank-id",
                        name = "سرمایه",
                        logoUrl = "https://api.app-host.example/image/banks/ic_sarmayeh.svg"
                    ),


                    BankModel(
                        bankID = 14,
                        bankUuid = "550e8400-e29b-446655440015-bank-id",
                        name = "سینا",
                        logoUrl = "https://api.app-host.example/image/banks/ic_sina.svg"
                    ),


                    BankModel(
                        bankID = 15,
                        bankUuid = "550e8400-e29b-446655440016-bank-id",
                        name = "شهر",
                        logoUrl = "https://api.app-host.example/image/banks/ic_shahr.svg"
                    ),


                    BankModel(
                        bankID = 16,
                        bankUuid = "550e8400-e29b-446655440017-bank-id",
                        name = "صادرات ایران",
                        logoUrl = "https://api.app-host.example/image/banks/ic_saderat.svg"
                    ),

                    BankModel(
                        bankID = 27,
                        bankUuid = "550e8400-e29b-446655440019-bank-id",
                        name = "قرض\u200cالحسنه رسالت",
                        logoUrl = "https://api.app-host.example/image/banks/ic_resalat.svg"
                    ),

                    BankModel(
                        bankID = 28,
                        bankUuid = "550e8400-e29b-446655440020-bank-id",
                        name = "قرض الحسنه مهر ایران",
                        logoUrl = "https://api.app-host.example/image/banks/ic_mehr_iran.svg"
                    ),

                    BankModel(
                        bankID = 19,
                        bankUuid = "550e8400-e29b-446655440021-bank-id",
                        name = "گردشگری",
                        logoUrl = "https://api.app-host.example/image/banks/ic_gardeshgari.svg"
                    ),

                    BankModel(
                        bankID = 22,
                        bankUuid = "550e8400-e29b-446655440022-bank-id",
                        name = "مسکن",
                        logoUrl = "https://api.app-host.example/image/banks/ic_maskan.svg"
                    ),

                    BankModel(
                        bankID = 24,
                        bankUuid = "550e8400-e29b-446655440025-bank-id",
                        name = "ملت",
                        logoUrl = "https://api.app-host.example/image/banks/ic_mellat.svg"
                    ),

                    BankModel(
                        bankID = 23,
                        bankUuid = "550e8400-e29b-446655440023-bank-id",
                        name = "ملی",
                        logoUrl = "https://api.app-host.example/image/banks/ic_melli.svg"
                    ),

                    BankModel(
                        bankID = 18,
                        bankUuid = "550e8400-e29b-446655440024-bank-id",
                        name = "کشاورزی",
                        logoUrl = "https://api.app-host.example/image/banks/ic_keshavarzi.svg"
                    ),

                    BankModel(
                        bankID = 17,
                        bankUuid = "550e8400-e29b-446655440026-bank-id",
                        name = "کارآفرین",
                        logoUrl = "https://api.app-host.example/image/banks/ic_karafarin.svg"
                    ),

                    BankModel(
                        bankID = 30,
                        bankUuid = "550e8400-e29b-446655440027-bank-id",
                        name = "مؤسسه اعتباری ملل",
                        logoUrl = "https://api.app-host.example/image/banks/ic_melall.svg"
                    ),

                    BankModel(
                        bankID = 31,
                        bankUuid = "550e8400-e29b-446655440028-bank-id",
                        name = "موسسه اعتباری نور",
                        logoUrl = "https://api.app-host.example/image/banks/ic_noor.svg"
                    ),

                    BankModel(
                        name = "توسعه صادرات ایران",
                        bankID = 0,
                        bankUuid = "550e8400-e29b-446655440008-bank-id",
                        logoUrl = "https://api.app-host.example/image/banks/ic_tosee_saderat.svg"
                    ),

                    BankModel(
                        name = "خاورمیانه",
                        bankID = 0,
                        bankUuid = "550e8400-e29b-446655440009-bank-id",
                        logoUrl = "https://api.app-host.example/image/banks/ic_khavar_mianeh.svg"
                    ),

                    BankModel(
                        name = "صنعت و معدن",
                        bankID = 0,
                        bankUuid = "550e8400-e29b-446655440018-bank-id",
                        logoUrl = "https://api.app-host.example/image/banks/ic_sanat_madan.svg"
                    ),
                )
            )
        }
    }
}
