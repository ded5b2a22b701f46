package webdoc

import androidx.fragment.app.Fragment

/**
 * The content page of the create-webdoc screen, added into its fragment container.
 */
class CreateWebdocFragment : Fragment()
