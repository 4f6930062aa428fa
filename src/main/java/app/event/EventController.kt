package app.event

/** The controller that the library's caller hands to the sampler. */
interface EventController
