package paging

/** A page of a listing: at most [limit] rows after skipping [offset]. */
data class PageRequest(val limit: Int, val offset: Int)
