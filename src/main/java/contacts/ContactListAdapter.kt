package contacts

import adapter.ContactRecyclerAdapter

/** The contact rows, filled later through setContacts. */
class ContactListAdapter : ContactRecyclerAdapter(null, null)
