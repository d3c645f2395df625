package n1

import components.LanguageSupportHandler

/** A component: the types and qualified keys it is found under, and the factory that makes it. */
class ComponentSpec(val keys: List<Any>, val factory: LanguageSupportHandler)
