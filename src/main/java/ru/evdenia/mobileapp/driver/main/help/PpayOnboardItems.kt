/*
 * Defines the shared ordered list of payment onboarding slides, three in all, each with a title,
 * body string and drawable. A slide's list position is the index HelpPPayFragment gives each
 * PPaySlideFragment, which uses it to look the item up again.
 */
package ru.evdenia.mobileapp.driver.main.help

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.slider.PresentationItem

object PpayOnboardItems {
  val ppayOnboardList = arrayListOf(
    PresentationItem(
      title = R.string.ppay_first_onboard_header,
      description = R.string.ppay_first_onboard_body,
      icon = R.drawable.ppay_slide_pay_with_us
    ),
    PresentationItem(
      title = R.string.ppay_second_onboard_header,
      description = R.string.ppay_second_onboard_body,
      icon = R.drawable.ppay_slide_no_plastic_card
    ),
    PresentationItem(
      title = R.string.ppay_third_onboard_header,
      description = R.string.ppay_third_onboard_body,
      icon = R.drawable.ppay_slide_more_fuel_point
    )
  )
}
