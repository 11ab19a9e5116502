package helpers

/** MainActivity's ad helper field; MainActivity calls none of its members. */
class AdHelper
