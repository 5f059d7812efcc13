// Stand-in for the chat SDK's im.threads.business.imageLoading (not served by any registry): called members only.
package im.threads.business.imageLoading

import im.threads.business.transport.AuthInterceptor

class ImageLoaderOkHttpProvider(val authInterceptor: AuthInterceptor)
