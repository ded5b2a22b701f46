/*
 * Lets code in this package use FaqDetailsViewModel for FAQDetailsViewModel.
 */
package faq.presentation

typealias FaqDetailsViewModel = FAQDetailsViewModel
