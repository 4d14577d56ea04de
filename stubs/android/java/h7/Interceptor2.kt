// Stand-in for h7.Interceptor2, a request interceptor of the same obfuscated network library; only v7/ConfigFactory uses it.
package h7

interface Interceptor2
