package reflect

// Marker interface without members
interface ReflectionMarker
