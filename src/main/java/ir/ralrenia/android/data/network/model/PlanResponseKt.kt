/*
 * Builds a fixed plan catalogue in memory, shaped like a server PlanResponse, without any network
 * call. It puts together a feature list and a plan list, wraps both in Data, and returns a
 * response with status true and message "success". Each call creates new objects, and nothing is
 * cached between calls.
 */
@file:JvmName("PlanResponseKt")

package ir.ralrenia.android.data.network.model

fun populatePlanResponse(): PlanResponse {
    // These five features are for display only; description and url are empty strings rather than
    // null.
    val featuresList = listOf(
        PlanResponse.Features(
            description = "",
            name = "♾️  افزودن چک نامحدود ",
            url = ""
        ),
        PlanResponse.Features(
            description = "",
            name = "✉️ یادآوری و پیش‌یادآوری با پیامک ",
            url = ""
        ),
        PlanResponse.Features(
            description = "",
            name = "️📅 اتصال تاریخ وصول به تقویم گوشی ",
            url = ""
        ),
        PlanResponse.Features(
            description = "",
            name = "⚙️ ویجت های کاربردی ",
            url = ""
        ),
        PlanResponse.Features(
            description = "",
            name = "📎 ضمیمه فایل و تصویر به هر چک (به‌زودی)",
            url = ""
        ),
    )

    // The 12-month plan is the only default, and the only one with a before-offer price (489000
    // against 289000) and a badge; the other two have offer "0" and null extras.
    val plansList = listOf(
        PlanResponse.Plan(
            name = "۱۲ ماهه",
            offer = "20",
            price = "289000",
            id = 1,
            productId = "plan_12_month",
            isDefault = true,
            priceBeforeOffer = "489000",
            badge = "ماهانه فقط ۶۰ هزار تومان"
        ),
        PlanResponse.Plan(
            name = "۶ ماهه",
            offer = "0",
            price = "15000",
            id = 2,
            productId = "plan_6_month",
            isDefault = false,
            priceBeforeOffer = null,
            badge = null
        ),
        PlanResponse.Plan(
            name = "۱ ماهه",
            offer = "0",
            price = "99000",
            id = 3,
            productId = "plan_1_month",
            isDefault = false,
            priceBeforeOffer = null,
            badge = null
        )
    )

    val data = PlanResponse.Data(features = featuresList, plans = plansList)
    val response = PlanResponse(data = data, message = "success", status = true)

    return response
}
